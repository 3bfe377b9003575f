/*
 * Holds no constants or other members; the class body is empty.
 */
package com.dorvaza.cyqz.home.news;

public class NewsConstants {
}
