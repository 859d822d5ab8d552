/*
 * Two-valued decision; PROCEED has ordinal 0 and CANCEL has ordinal 1.
 */
package app.download;

public enum UserChoice {

    PROCEED,

    CANCEL,

}
