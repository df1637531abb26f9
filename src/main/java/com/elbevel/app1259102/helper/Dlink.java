package com.elbevel.app1259102.helper;

public final class Dlink {
}
