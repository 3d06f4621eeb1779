package com.mireno.activity.ui.entity;

/**
 * Written from its callers; JSON keys = field names.
 */
public class TagInfosBean {
}
