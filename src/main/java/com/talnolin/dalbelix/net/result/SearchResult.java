/*
 * Search result holding a list of goods items together with filter groups: brands, prices,
 * category sizes, attributes with values and color series, plus untyped season and series lists,
 * order info and a Pager. Most filter groups share a code, name and count shape, but codes are
 * strings for Brand, CateSize and Attr and integers for Price, Attr.Value and ColorSeries. Boxed
 * fields stay null when a value is absent.
 */
package com.talnolin.dalbelix.net.result;

import com.talnolin.dalbelix.bean.Pager;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class SearchResult extends BaseResult {
  public List<ListItem> list;
  public String orderInfo;
  public List<Object> season;
  public List<Brand> brands;
  public List<Price> price;
  public List<Object> seriess;
  public List<CateSize> cateSize;
  public List<Attr> attr;
  public Pager pager;
  public List<ColorSeries> colorSeries;

  /**
   * One goods entry; its prices are Integer while Color.salePrice is a String, so each level needs
   * its own conversion.
   */
  public static class ListItem {
    /**
     * Maps the JSON key new onto _new, since new is a Java keyword and cannot name a field.
     */
    @JsonProperty("new")
    public Boolean _new;
    public Boolean allowSearch;
    public List<Integer> attrValues;
    public Boolean best;
    public Integer bestOrder;
    public String brandCode;
    public Integer catId;
    public Integer clickCount;
    public Boolean delete;
    public Integer favCount;
    public String goodsName;// 商品名称
    public String goodsThumb;// 缩略图
    public List<Color> goodsColors;// 商品颜色
    public String goodsImg;// 中图
    public Integer salePrice;
    public String goodsSn;
    public String goodsBrief;
    public String seasonCode;
    public String seriesCode;
    public String keywords;
    public String goodsTitle;
    public String originalImg;
    public Boolean hot;
    public Integer hotOrder;
    public Integer likeCount;
    public Integer newOrder;
    public Boolean onSell;
    public Boolean outlets;
    public Integer saleCount;
    public Boolean show;
    public List<Object> sizes;
    public Integer sortOrder;
    public List<Object> tags;
    public Integer unlikeCount;

    public Integer marketPrice;

    /**
     * One color variant of a goods item, with its own image, sale price string and size names.
     */
    public static class Color {
      public String colorCode;
      public String colorName;
      public String colorSeries;
      public String goodsColorName;
      public String goodsColorSn;
      public String goodsImg;
      public String salePrice;
      public List<String> sizes;
    }
  }

  public static class Brand {
    public String code;
    public String name;
    public Integer count;
  }

  public static class Price {
    public Integer code;
    public String name;
    public Integer count;
  }

  public static class CateSize {
    public String code;
    public String name;
    public Integer count;
  }

  /**
   * Attribute filter whose values list nests its own code, name and count entries.
   */
  public static class Attr {
    public String code;
    public String name;
    public Integer count;
    public Integer sortOrder;
    public List<Value> values;

    public static class Value {
      public Integer code;
      public String name;
      public Integer count;
    }
  }

  public static class ColorSeries {
    public Integer code;
    public String name;
    public Integer count;
  }
}
