/*
 * A block-screen quote: its text and its author.
 */
package unnamed;

public final class Quote {
    public final String text;
    public final String author;

    public Quote(String text, String author) {
        this.text = text;
        this.author = author;
    }
}
