/*
 * Holds one shared constant, the file name of the payment plugin package.
 */
package com.talnolin.dalbelix.aplipay;

public class PartnerConfig {
	
		public static final String ALIPAY_PLUGIN_NAME = "alipay_plugin_20120428msp.apk";
	
}
