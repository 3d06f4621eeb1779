package com.mireno.model;

/** An order reply of the org.json layer. */
public class ModelOrderInfo extends BaseInfo {
}
