/*
 * Paging mode: ALL appends pages from the current count, and the other values reload from offset
 * 0.
 */
package com.aldador.golf.ui.activity;

enum GameListFilter {
    ALL,
    MINE_ALL,
    MINE_MY_CREATE;
}
