/*
 * Serializable record with an id and title, persisted through LitePal's LitePalSupport base.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class DanChiBenModel extends LitePalSupport implements Serializable {
    public long id;
    public String title;
}
