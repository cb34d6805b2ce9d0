package cn.edu.lanmerex.coreprogress;

public final class R {
}
