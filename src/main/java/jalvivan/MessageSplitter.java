/*
 * Declares an empty package-private class with no members.
 */
package jalvivan;

final class MessageSplitter {
}
