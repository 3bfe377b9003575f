/*
 * Builds request URLs for the app's server API by joining strings. Some helpers extend a URL the
 * caller supplies. The others start from the fixed API base and add a user path, then page and
 * per_page query parameters. userCommentsUrl reads the signed-in user from the application object,
 * so a current user must exist when it is called.
 */
package com.dorvaza.cyqz.common;

import android.support.annotation.NonNull;

import com.dorvaza.cyqz.MyApplication;

public class ApiUrls {

  public static String passThrough(@NonNull String source) {
    return source;
  }

  /**
   * Only the larger side is sent, cut to an int; on a tie, height wins. For example, width 300.7
   * and height 200 gives url + "&width=300". The parameter is joined with "&", so url should
   * already carry a query.
   */
  public static String appendImageSize(@NonNull String url, float width, float height) {
    return width > height ? (url + "&width=" + (int) width) : (url + "&height=" + (int) height);
  }

  public static String userCommentsUrl(@NonNull String url) {
    // The id is read at call time, so with user id 42 the result is url + "/users/42/comments".
    int userId = MyApplication.getInstance().getCurrentUser().getId();
    return url + "/users/" + userId + "/comments";
  }

  public static String versionCheckUrl(@NonNull String currentVersion) {
    return "https://service.example/server/app/api/client/version?mtype=1&version=" + currentVersion;
  }

  /**
   * userId 7, page 2 and perPage 20 give base + "/users/7/follows?page=2&per_page=20". tipoffsUrl
   * and commentsPageUrl differ only in the path segment.
   */
  public static String followsUrl(int userId, int page, int perPage) {
    StringBuilder builder = new StringBuilder("https://service.example/server/app/api");
    builder.append("/users/").append(userId).append("/follows")
        .append("?page=").append(page)
        .append("&per_page=").append(perPage);
    return builder.toString();
  }

  public static String tipoffsUrl(int userId, int page, int perPage) {
    StringBuilder builder = new StringBuilder("https://service.example/server/app/api");
    builder.append("/users/").append(userId).append("/tipoffs")
        .append("?page=").append(page)
        .append("&per_page=").append(perPage);
    return builder.toString();
  }

  public static String commentsPageUrl(int userId, int page, int perPage) {
    StringBuilder builder = new StringBuilder("https://service.example/server/app/api");
    builder.append("/users/").append(userId).append("/comments")
        .append("?page=").append(page)
        .append("&per_page=").append(perPage);
    return builder.toString();
  }

}
