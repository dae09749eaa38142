package com.weltavio.model;

/**
 * A post-graduation row has the same columns as a graduation row.
 */
public class PostGraduationDetailsTables extends GraduationDetailsTable {
}
