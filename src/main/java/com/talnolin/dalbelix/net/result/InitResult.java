/*
 * Startup result carrying upgrade URL and text, current version, weblog and session ids, and a
 * reset flag.
 */
package com.talnolin.dalbelix.net.result;

public class InitResult extends BaseResult {
  /** 更新地址 */
  public String UpgradeUrl;
  /** 更新描述 */
  public String upDesc;
  /** 当前版本 */
  public String currentVer;
  /** dm工具信息 */
  public DmInfo dmInfo;
  /** website log id */
  public String weblogId;
  /**
   * 决定是否删除用户登录信息
   */
  public Boolean IsNeedReset;
  public String sessionId;
  
  /**
   * Nested holder, so the image URL arrives as an object with its own imgUrl field.
   */
  public static class DmInfo {
    public String imgUrl;
  }
  
}
