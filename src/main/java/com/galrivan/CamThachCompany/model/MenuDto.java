package com.galrivan.CamThachCompany.model;

import java.util.List;

/**
 * A menu entry, and the reply of GetAllMenu and GetMenuMain, which lists the entries in ListMenu.
 */
public class MenuDto extends CommonModel {
    public int ID;
    public String Name;
    public String Link;
    public List<MenuDto> ListMenu;
}
