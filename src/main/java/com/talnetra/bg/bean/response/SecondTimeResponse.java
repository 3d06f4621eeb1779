/*
 * Response envelope on BaseResponse that carries one SecondProductTimeBean; its toString nests the
 * bean's own toString, which prints every time, status and stock field.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.second.SecondProductTimeBean;

public class SecondTimeResponse extends BaseResponse {

	private static final long serialVersionUID = -7092255640916046472L;
	private SecondProductTimeBean result;
	public SecondProductTimeBean getResult() {
		return result;
	}
	public void setResult(SecondProductTimeBean result) {
		this.result = result;
	}
	@Override
	public String toString() {
		return "SecondTimeResponse [result=" + result + "]";
	}
	
	
}
