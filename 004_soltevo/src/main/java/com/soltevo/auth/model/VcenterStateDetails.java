package com.soltevo.auth.model;

/** Nested part of a vCenter record; no caller reads its content. */
public class VcenterStateDetails {
}
