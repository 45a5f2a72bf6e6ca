/*
 * Callback contract that receives a blog id, an int status and a position.
 */
package com.mirotix.interfaces;

public interface IBlogFollow {

    void blogFollowChange(String blogId, int status, int pos);
}
