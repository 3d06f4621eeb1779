/*
 * An empty class with no fields or methods; its instances carry no data.
 */
package com.talnolin.dalbelix.bean;

public class Img {
}
