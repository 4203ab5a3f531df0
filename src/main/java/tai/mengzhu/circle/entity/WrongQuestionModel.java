/*
 * Mutable holder pairing an int id with a nullable question id string and a level, with one getter
 * and one setter per field.
 */
package tai.mengzhu.circle.entity;

public final class WrongQuestionModel {
    private int id;
    /**
     * questionId is null until set, and the Nullable annotations let callers store or read null.
     */
    @org.jetbrains.annotations.Nullable
    private java.lang.String questionId;
    /**
     * level starts at 1, not 0, and setLevel takes any int without a range check.
     */
    private int level = 1;

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    @org.jetbrains.annotations.Nullable
    public final java.lang.String getQuestionId() {
        return questionId;
    }

    public final void setQuestionId(@org.jetbrains.annotations.Nullable
    java.lang.String questionId) {
        this.questionId = questionId;
    }

    public final int getLevel() {
        return level;
    }

    public final void setLevel(int level) {
        this.level = level;
    }
}
