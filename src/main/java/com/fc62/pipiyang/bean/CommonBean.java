package com.fc62.pipiyang.bean;

/**
 * 只关心成功与否的回答，data 不带字段
 */
public class CommonBean {
}
