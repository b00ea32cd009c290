/*
 * Public-field node whose categoryTwo list nests more GoodsSortBean objects, forming a category
 * tree.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class GoodsSortBean {

    public String categoryId;
    public String categoryName;
    public String parentId;
    public String sort;
    public String typeId;
    public String typeName;
    public List<GoodsSortBean> categoryTwo;



}
