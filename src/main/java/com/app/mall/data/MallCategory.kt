/*
 * Builds a serializable category tree from response beans, turning null names and icons into empty
 * strings. The top-level constructor copies its own id and wraps each child, passing that id down.
 * Deeper levels take the id they are given, so every node under one top-level category carries
 * that category's id. The list-bean constructor builds a single node with no children.
 */
package com.app.mall.data

import com.app.service.response.RspMallCategory
import com.app.service.response.RspMallCategoryList
import java.io.Serializable

class MallCategory : Serializable{

    var id:Long = 0
    var name:String = ""
    var icon:String = ""
    /**
     * Stays empty when the bean's children are null; third-level nodes never get children.
     */
    var childs:ArrayList<MallCategory> = ArrayList()

    constructor(dataBean: RspMallCategory.DataBean) {
        id = dataBean.category_id
        name = dataBean.name ?:""
        icon  = dataBean.icon ?: ""
        dataBean.children?.apply {
            childs =  ArrayList(map {
                MallCategory(it,id)
            })
        }
    }
    constructor(dataBean: RspMallCategory.DataBean.ChildrenBeanX,pId:Long) {
        name = dataBean.name ?: ""
        icon  = dataBean.icon ?: ""
        id  = pId
        dataBean.children?.apply {
            childs =  ArrayList(map {
                MallCategory(it,id)
            })
        }
    }
    constructor(dataBean: RspMallCategory.DataBean.ChildrenBeanX.ChildrenBean,pId:Long) {
        name = dataBean.name ?: ""
        icon  = dataBean.icon ?: ""
        id  = pId
    }
    constructor(dataBean: RspMallCategoryList.DataBean) {
        id = dataBean.id
        name = dataBean.name ?:""
        icon  = dataBean.icon ?: ""

    }
}
