/*
 * Declares an empty package-private class that has no fields or methods.
 */
package tech.jalveren.com.batterysaver;

class PlaceholderOne {
}
