package com.jalnono.components.items

/**
 * This class is used as an object of the DetailButtonsAdapter to show the User buttons
 *
 * @param buttonText - Button's String text.
 * @param buttonResouce - Drawable resource ID.
 * @param id - Button ID.
 */
class DetailItem(buttonText:String, buttonResouce:Int, id:Int) {

    /**
     * These defaults are overwritten at once by init, so a new item always holds its constructor
     * arguments.
     */
    private var buttonResource: Int = 0
    private var id = 0
    private var buttonText: String = ""

    init {
        this.buttonText = buttonText
        this.buttonResource = buttonResouce
        this.id = id
    }

    /**
     * Get method for the Drawable resource of the object
     *
     * - Return: The resource ID of the drawable
     */
    fun getButtonResource():Int{ return buttonResource }

    /**
     * Get method for the String text of the object
     *
     * - Return: The String text of the object
     */
    fun getButtonText():String{ return buttonText }

    /**
     * Get method for the ID of the object
     *
     * - Return: The ID of the object
     */
    fun getId():Int{ return id }


    /**
     * Set method for the resource of the object
     *
     * - Parameter buttonResource - The id of the resource to set
     */
    fun setButtonResource(buttonResource: Int){ this.buttonResource = buttonResource }

    /**
     * Set method for the String text of the object
     *
     * - Parameter buttonText - The String text to set
     */
    fun setButtonText(buttonText:String){ this.buttonText = buttonText }

    /**
     * Set method for the ID of the object
     *
     * - Parameter id - the ID of the object
     */
    fun setId(id:Int){ this.id = id }

    /**
     * setItemId, setItemResource and setItemText write the same fields as setId, setButtonResource
     * and setButtonText.
     */
    fun setItemId(id: Int){
        this.id = id
    }

    fun setItemResource(resource: Int){
        this.buttonResource = resource
    }

    fun setItemText(text:String){
        this.buttonText = text
    }
}
