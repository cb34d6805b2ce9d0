package com.calbetra.yoga.widget.banner.holder;

/**
 * Generic factory whose createHolder returns an instance of the type parameter Holder.
 */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
