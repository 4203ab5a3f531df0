/*
 * Public-field word entry; Tab4Adapter shows its three texts and plays audio on tap.
 */
package tai.mengzhu.circle.entity;

/**
 * One word of a word list; audio is a path or URL of its sound.
 */
public class WordModel {
    public String title;
    public String yinbiao;
    public String describe;
    public String audio;
}
