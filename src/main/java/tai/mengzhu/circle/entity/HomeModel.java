/*
 * Plain mutable holder for a browse count and three text fields, with one getter and one setter
 * per field and no persistence or validation.
 */
package tai.mengzhu.circle.entity;

public final class HomeModel {
    private int browseNum;
    /**
     * The text fields start as empty strings rather than null, so the NotNull getters hold their
     * contract on a freshly built instance.
     */
    @org.jetbrains.annotations.NotNull
    private String title = "";
    @org.jetbrains.annotations.NotNull
    private String cover = "";
    @org.jetbrains.annotations.NotNull
    private java.lang.String content = "";

    /**
     * browseNum keeps its default of 0 until setBrowseNum is called.
     */
    public final int getBrowseNum() {
        return browseNum;
    }

    public final void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    @org.jetbrains.annotations.NotNull
    public final java.lang.String getTitle() {
        return title;
    }

    /**
     * The setters store whatever reference they get, because the NotNull annotation only marks the
     * contract and nothing checks it at runtime.
     */
    public final void setTitle(@org.jetbrains.annotations.NotNull
    java.lang.String title) {
        this.title = title;
    }

    @org.jetbrains.annotations.NotNull
    public final java.lang.String getCover() {
        return cover;
    }

    public final void setCover(@org.jetbrains.annotations.NotNull
    java.lang.String cover) {
        this.cover = cover;
    }

    @org.jetbrains.annotations.NotNull
    public final java.lang.String getContent() {
        return content;
    }

    public final void setContent(@org.jetbrains.annotations.NotNull
    java.lang.String content) {
        this.content = content;
    }
}
