/*
 * Static checks for an 11-digit number starting with 1, and for null-or-empty strings, collections
 * and arrays.
 */
package com.dorvaza.cyqz.common;

import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidationUtils {

  public static boolean isPhoneNumber(String phoneNumber){
    // matches requires the whole string to fit, so "10000000000" passes while a leading "+" or a
    // twelfth digit fails.
    String regex = "1\\d{10}";
    Pattern pattern = Pattern.compile(regex);
    Matcher matcher = pattern.matcher(phoneNumber);
    return matcher.matches();
  }

  public static boolean isEmptyString(String target) {
    return target == null || target.length() == 0;
  }

  public static <E> boolean isEmptyCollection(Collection<E> collection) {
    return collection == null || collection.size() == 0;
  }

  public static <T> boolean isEmptyArray(T[] array) {
    return array == null || array.length == 0;
  }

}
