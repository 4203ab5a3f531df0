/*
 * Bean for one recognition result: keyword, root and an optional nested BaikeInfo with a
 * description.
 */
package tai.mengzhu.circle.entity;

/**
 * One recognition result: its keyword, its root and, when there is one, its encyclopedia entry.
 */
public final class RecognitionResultItem {
    private String keyword;
    private String root;
    /**
     * May be null; the row's third text is then made invisible, just as for an empty description.
     */
    private BaikeInfo baike_info;

    public final String getKeyword() {
        return keyword;
    }

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public final String getRoot() {
        return root;
    }

    public final void setRoot(String root) {
        this.root = root;
    }

    public final BaikeInfo getBaike_info() {
        return baike_info;
    }

    public final void setBaike_info(BaikeInfo baike_info) {
        this.baike_info = baike_info;
    }

    public static final class BaikeInfo {
        private String description;

        public final String getDescription() {
            return description;
        }

        public final void setDescription(String description) {
            this.description = description;
        }
    }
}
