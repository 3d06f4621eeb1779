/*
 * Extends BaseResponse with a List of Strings held by reference, so getResult returns the very
 * list passed to setResult, or null before that.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import java.util.List;

public class CommentTypeListResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    private List<String> result;

    public List<String> getResult() {
        return result;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }

}
