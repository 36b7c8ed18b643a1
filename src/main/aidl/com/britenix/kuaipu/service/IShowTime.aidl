package com.britenix.kuaipu.service;

interface IShowTime {
    void showTime();
}
