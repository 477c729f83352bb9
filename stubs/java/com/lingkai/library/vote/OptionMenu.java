// Stand-in for com.lingkai.library.vote (VoteView library): one option of a vote, as the server
// reports it: its label ("options", e.g. "A"), its text, its share ("40" or "40%"), its vote count
// and its id.
package com.lingkai.library.vote;

public class OptionMenu {
    final String options;
    final String name;
    final String percentage;
    final String count;
    private final String id;

    public OptionMenu(String options, String name, String percentage, String count, String id) {
        this.options = options;
        this.name = name;
        this.percentage = percentage;
        this.count = count;
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
