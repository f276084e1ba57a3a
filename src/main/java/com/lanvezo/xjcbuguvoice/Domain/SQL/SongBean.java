/*
 * Data holder that SongBeanDao maps to SONG_BEAN rows. The four-argument constructor takes the
 * columns in table order, and the empty one leaves every field null.
 */
package com.lanvezo.xjcbuguvoice.Domain.SQL;

/**
 * Row of SONG_BEAN: a song and its singer.
 */
public class SongBean {
    /**
     * Null until inserted; the dao then stores SQLite's row id here, and that id is the row's key.
     */
    private Long id;
    private String songID;
    private String song;
    private String singer;

    public SongBean(Long id, String songID, String song, String singer) {
        this.id = id;
        this.songID = songID;
        this.song = song;
        this.singer = singer;
    }

    public SongBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSongID() {
        return songID;
    }

    public void setSongID(String songID) {
        this.songID = songID;
    }

    public String getSong() {
        return song;
    }

    public void setSong(String song) {
        this.song = song;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }
}
