package com.dalbelix.service.bean.brands;

import java.io.Serializable;

/**
 * The activities of a brand page; the screens read nothing of it.
 */
public class BrandsActivites implements Serializable {
    private static final long serialVersionUID = 1L;

}
