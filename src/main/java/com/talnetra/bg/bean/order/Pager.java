package com.talnetra.bg.bean.order;

/**
 * Paging of the order lists: the same record as com.talnetra.bg.bean.Pager.
 */
public class Pager extends com.talnetra.bg.bean.Pager {
    private static final long serialVersionUID = 1L;
}
