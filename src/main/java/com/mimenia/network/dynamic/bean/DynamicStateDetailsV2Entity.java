/*
 * Extends the shared post fields with what the details pages need: counts, flags, media files,
 * liker avatars, comments, vote data and mentioned users. Only shares and attention have setters,
 * so a page can update those two after an action while every other field stays as received.
 */
package com.mimenia.network.dynamic.bean;

import com.mimenia.network.bean.DynamicBaseEntity;
import com.mimenia.network.bean.RemindUsers;
import com.mimenia.network.bean.VoteData;
import com.mimenia.network.companyCenter.bean.Resource;
import com.mimenia.network.homepage.bean.CommentTextListEntity;
import java.util.List;

/**
 * A post as the details pages show it. shares counts shares; likeImg holds the avatars
 * of recent likers; attention tells whether the viewer follows the publisher.
 */
public class DynamicStateDetailsV2Entity extends DynamicBaseEntity {
    private String circleClassify;
    private String official;
    private String visits;
    private String voteType;
    /**
     * A string, not a number. To count one more share, a caller parses it, adds one and writes it
     * back with setShares, turning "4" into "5"; a null or non-numeric value fails the parse.
     */
    private String shares;
    /**
     * A primitive boolean, so it reads false when the data omits it; delete behaves the same way.
     */
    private boolean attention;
    private boolean delete;
    private List<Resource> dynamicFiles;
    private List<String> likeImg;
    private List<CommentTextListEntity> comments;
    private VoteData voting;
    private List<RemindUsers> remindUsers;

    public String getCircleClassify() {
        return circleClassify;
    }

    public String getOfficial() {
        return official;
    }

    public String getVisits() {
        return visits;
    }

    public String getVoteType() {
        return voteType;
    }

    public String getShares() {
        return shares;
    }

    public void setShares(String shares) {
        this.shares = shares;
    }

    /**
     * Named getAttention rather than isAttention; callers must use this name.
     */
    public boolean getAttention() {
        return attention;
    }

    /**
     * Lets a caller record a follow or unfollow on the already loaded post without loading it
     * again.
     */
    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public boolean isDelete() {
        return delete;
    }

    public List<Resource> getDynamicFiles() {
        return dynamicFiles;
    }

    /**
     * Null when no avatars were supplied; a list made from it must handle that case.
     */
    public List<String> getLikeImg() {
        return likeImg;
    }

    public List<CommentTextListEntity> getComments() {
        return comments;
    }

    public VoteData getVoting() {
        return voting;
    }

    public List<RemindUsers> getRemindUsers() {
        return remindUsers;
    }
}
