/*
 * Result type adding no fields to BaseResult.
 */
package com.talnolin.dalbelix.net.result;

public class UpdateAddressResult extends BaseResult {

}
