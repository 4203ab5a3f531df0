/*
 * Serializable record with an id and four text fields (title, yinbiao, describe, words), persisted
 * through LitePal.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class DanChiModel extends LitePalSupport implements Serializable {
    public long id;
    public String title;
    public String yinbiao;
    public String describe;
    public String words;
}
