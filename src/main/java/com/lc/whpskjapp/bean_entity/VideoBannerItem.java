package com.lc.whpskjapp.bean_entity;

import java.io.Serializable;

/**
 * One page of the photo/video viewer: a picture URL, or a video URL with its snapshot.
 */
public class VideoBannerItem implements Serializable {
    public String img_url;
    public String video_url;
    public String video_snapshot;
}
