/*
 * Holds a message's text, the original text it quotes and a creation time, and builds the text to
 * display from them. Equality and hashing use content and created only, so two messages that quote
 * different originals still match.
 */
package com.cyvoto.dhjk.model;

public class Message {
    private String content;
    private long created;
    private String originContent;

    public Message(String originContent, String content, long created) {
        this.originContent = originContent;
        this.content = content;
        this.created = created;
    }

    public String buildDisplayText() {
        String origin = getOriginContent();
        // A null original becomes an empty string so the quote marks still appear; origin Hi and
        // content Ok give "Hi" in quotes, two newlines, then Ok.
        if (origin == null) {
            origin = "";
        }
        return new StringBuilder().append("\"").append(origin).append("\"\n\n")
                .append(getContent()).toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Message.class != o.getClass()) return false;
        Message message = (Message) o;
        if (created != message.created) return false;
        // Throws NullPointerException when this message's content is null, as hashCode does.
        return content.equals(message.content);

    }

    public String getContent() {
        return content;
    }

    public long getCreated() {
        return created;
    }

    public String getOriginContent() {
        return originContent;
    }

    @Override
    public int hashCode() {
        int result = content.hashCode();
        // Folds the 64-bit time into 32 bits by XOR of its high and low halves, as Long.hashCode
        // does.
        result = 31 * result + (int) (created ^ (created >>> 32));
        return result;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setOriginContent(String originContent) {
        this.originContent = originContent;
    }
}
