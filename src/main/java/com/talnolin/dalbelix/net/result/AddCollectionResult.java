/*
 * Adds nothing, so only BaseResult's rsc and msg are carried.
 */
package com.talnolin.dalbelix.net.result;

public class AddCollectionResult extends BaseResult {
}
