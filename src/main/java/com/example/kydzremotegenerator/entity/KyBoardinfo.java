/*
 * Pairs a string id with an int board id. Both fields are public and also reachable through
 * getters and setters, and toString renders both with id quoted.
 */
package com.example.kydzremotegenerator.entity;

public class KyBoardinfo {
    public String id;
    public int boardId;

    public KyBoardinfo() {
    }

    public KyBoardinfo(String id, int boardId) {
        this.id = id;
        this.boardId = boardId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getBoardId() {
        return boardId;
    }

    public void setBoardId(int boardId) {
        this.boardId = boardId;
    }

    @Override
    public String toString() {
        return "KyBoardinfo{id='" + id + '\''
                + ", boardId=" + boardId
                + '}';
    }
}
