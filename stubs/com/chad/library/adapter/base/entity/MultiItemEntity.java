// Stands in for the list adapter library's multi-item entity: the item's view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
