/*
 * Declares an empty class with no fields or methods.
 */
package com.mireno.stat;

public class Contants {

}
