/*
 * Group-buy goods record with schedule, pricing, head counts, attributes and brand fields; unlike
 * the other results it does not extend BaseResult. Equality and hashing depend only on id, so two
 * records with the same id are equal whatever their other fields hold.
 */
package com.talnolin.dalbelix.net.result;

import java.util.Date;

public class TeamGoodsResult {
  /**
   * 团购商品表id
   */
  public Integer id;
  /**
   * 所属商家id
   */
  public Integer sid;
  /**
   * 商品号
   */
  public String goodsSn;
  /**
   * 开始时间
   */
  public long beginTime;
  /**
   * 结束时间
   */
  public Date endTime;
  /**
   * 团购名称
   */
  public String teamName;
  /**
   * 团购编号
   */
  public String teamCode;
  /**
   * 是否上线 1 上线 0下线
   */
  public Byte isOnSell;
  /**
   * 参与人数
   */
  public Integer sellNumber;
  /**
   * 商品限购人数
   */
  public Integer maxNumber;
  /**
   * 商品成团人数
   */
  public Integer minNumber;
  /**
   * 价格
   */
  public String teamPrice;
  /**
   * 预览图片(专题列表显示图片)
   */
  public String imgUrl;
  
  /**
   * 商品属性：超软
   */
  public String softness;
  /**
   * 商品属性：特厚
   */
  public String thickness;
  /**
   * 商品属性：超弹力
   */
  public String elastic;
  /**
   * 搜索入库关键字
   */
  public String seoKeyword;
  /**
   * 团购分类信息
   */
  public String catId;
  public String catName;
  /**
   * 市场价
   */
  public String marketPrice;
  /**
   * 卖点
   */
  public String salePoint;
  public Byte ownerId;
  /**
   * 系数
   */
  public double discount;
  /**
   * 节省
   */
  public String save;
  /**
   * 品牌名称
   */
  public String brandName;
  /**
   * 品牌编号
   */
  public String brandCode;
  /** 城市 */
  public String city;
  /** 正式开团时间 */
  public Integer headTime;
  /** 团购状态 */
  public int status;
  
  public Byte teamType;
  public long R;

  /** 商品描述 */
  public String extension;
  
  /**
   * Returns 31 plus the hash of id, or 31 when id is null; for id 5 that is 31 + 5 = 36.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ( ( id == null ) ? 0 : id.hashCode() );
    return result;
  }
  
  @Override
  public boolean equals(Object obj) {
    if ( this == obj ) return true;
    if ( obj == null ) return false;
    // Requires an exact class match, so a subclass instance never equals a TeamGoodsResult.
    if ( getClass() != obj.getClass() ) return false;
    TeamGoodsResult other = (TeamGoodsResult) obj;
    // Two null ids count as equal; a null id never equals a non-null one.
    if ( id == null ) {
      if ( other.id != null ) return false;
    } else if ( !id.equals( other.id ) ) return false;
    return true;
  }
  
}
