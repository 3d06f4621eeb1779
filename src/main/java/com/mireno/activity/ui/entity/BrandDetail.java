package com.mireno.activity.ui.entity;

/**
 * Reply payload of product/selectBrandInfoByBrandCode (JSON keys = field names).
 */
public class BrandDetail {
}
