package com.ixvovex.project.video.base;

import java.io.Serializable;

/** A video item of a feed stream. */
public class BaseVideo implements Serializable {
}
