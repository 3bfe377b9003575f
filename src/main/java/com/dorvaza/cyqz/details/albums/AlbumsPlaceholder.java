/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.dorvaza.cyqz.details.albums;

class AlbumsPlaceholder {
}
