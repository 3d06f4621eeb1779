/*
 * Plain public string fields describing one rule; there is no logic, and any field may be null.
 */
package com.mireno.model;

public class RuleInfo {
	public String ruleId;
	public String ruleName;
	public String ruleDesc;
	public String ruleType;
	public String ruleTitle;
	public String groupType;
	
}
