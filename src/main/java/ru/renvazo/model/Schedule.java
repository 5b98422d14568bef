package ru.renvazo.model;

/**
 * Element type of BetsResponce's nextmatches list; nothing reads its contents.
 */
public class Schedule {
}
