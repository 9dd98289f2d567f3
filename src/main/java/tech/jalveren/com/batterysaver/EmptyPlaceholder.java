/*
 * Declares a package-private class with no members and no behavior of its own.
 */
package tech.jalveren.com.batterysaver;

class EmptyPlaceholder {
}
