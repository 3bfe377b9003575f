/*
 * Converts objects to and from bytes with Java serialization. Any failure is printed and yields
 * null, so callers must check the result. A null from deserialize can also mean that a null was
 * serialized.
 */
package com.dorvaza.cyqz.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ObjectSerializer {

  public static byte[] serialize(Object object) {
    ByteArrayOutputStream bos = null;
    ObjectOutputStream oos = null;
    byte[] result = null;
    try {
      bos = new ByteArrayOutputStream();
      oos = new ObjectOutputStream(bos);
      oos.writeObject(object);
      result = bos.toByteArray();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // Only the object stream is closed; closing it also closes the byte stream beneath, and
      // byte-array streams hold no system resources.
      if (oos != null) {
        try {
          oos.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return result;
  }

  public static Object deserialize(byte[] bytes) {
    ByteArrayInputStream bis = null;
    ObjectInputStream ois = null;
    Object result = null;
    try {
      bis = new ByteArrayInputStream(bytes);
      ois = new ObjectInputStream(bis);
      // An empty or corrupt array, or a class missing at read time, ends up in the catch and
      // returns null.
      result = ois.readObject();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (ois != null) {
        try {
          ois.close();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    return result;
  }

}
