-- Phrases of each phrasebook category (_parent = MenuItems._title): English phrase with its Portuguese meaning,
-- the card picture (drawable _image) and the sound (asset <_sound>.mp3)
CREATE TABLE VoiceItems (_id INTEGER PRIMARY KEY, _parent TEXT, _phrase TEXT, _image TEXT, _sound TEXT);
INSERT INTO VoiceItems VALUES (1, 'greetings', 'Hello! - Olá!', 'hello', 'hello');
INSERT INTO VoiceItems VALUES (2, 'greetings', 'Good morning! - Bom dia!', 'good_morning', 'good_morning');
INSERT INTO VoiceItems VALUES (3, 'greetings', 'Good evening! - Boa noite!', 'good_evening', 'good_evening');
INSERT INTO VoiceItems VALUES (4, 'greetings', 'Good night! - Boa noite! (ao se despedir)', 'good_night', 'good_night');
INSERT INTO VoiceItems VALUES (5, 'greetings', 'Goodbye! - Tchau!', 'good_bye', 'good_bye');
INSERT INTO VoiceItems VALUES (6, 'greetings', 'How are you? - Como vai você?', 'how_are_you', 'how_are_you');
INSERT INTO VoiceItems VALUES (7, 'greetings', 'Fine, thanks. - Bem, obrigado.', 'fine_thanks', 'fine_thanks');
INSERT INTO VoiceItems VALUES (8, 'greetings', 'Nice to meet you. - Prazer em conhecê-lo.', 'nice_to_meet_you', 'nice_to_meet_you');
INSERT INTO VoiceItems VALUES (9, 'airport', 'Excuse me, where is the baggage claim? - Com licença, onde fica a retirada de bagagens?', 'excuse_me_where_is_the_baggage_claim', 'excuse_me_where_is_the_baggage_claim');
INSERT INTO VoiceItems VALUES (10, 'airport', 'May I see your passport? - Posso ver o seu passaporte?', 'may_i_see_your_passport', 'may_i_see_your_passport');
INSERT INTO VoiceItems VALUES (11, 'airport', 'I missed my flight. - Perdi o meu voo.', 'i_missed_my_flight', 'i_missed_my_flight');
INSERT INTO VoiceItems VALUES (12, 'airport', 'Fasten your seatbelts, please. - Apertem os cintos, por favor.', 'fasten_your_seatbelts_please', 'fasten_your_seatbelts_please');
INSERT INTO VoiceItems VALUES (13, 'hotel', 'Do you have any open rooms tonight? - Vocês têm quartos livres para esta noite?', 'do_you_have_any_open_rooms_tonight', 'do_you_have_any_open_rooms_tonight');
INSERT INTO VoiceItems VALUES (14, 'hotel', 'How much is a single room per day? - Quanto custa um quarto de solteiro por dia?', 'how_much_is_a_single_room_per_day', 'how_much_is_a_single_room_per_day');
INSERT INTO VoiceItems VALUES (15, 'hotel', 'Is breakfast included? - O café da manhã está incluído?', 'is_breakfast_included', 'is_breakfast_included');
INSERT INTO VoiceItems VALUES (16, 'taxi', 'Could you call a taxi for me? - Você poderia chamar um táxi para mim?', 'could_you_call_a_taxi_for_me', 'could_you_call_a_taxi_for_me');
INSERT INTO VoiceItems VALUES (17, 'taxi', 'How much is the trip to the airport? - Quanto custa a corrida até o aeroporto?', 'how_much_is_the_trip_to_the_airport', 'how_much_is_the_trip_to_the_airport');
INSERT INTO VoiceItems VALUES (18, 'taxi', 'Is the meter running? - O taxímetro está ligado?', 'is_the_meter_running', 'is_the_meter_running');
INSERT INTO VoiceItems VALUES (19, 'taxi', 'Please stop right in front. - Por favor, pare bem em frente.', 'please_stop_right_in_front', 'please_stop_right_in_front');
INSERT INTO VoiceItems VALUES (20, 'shopping', 'How much is it? - Quanto custa?', 'how_much_is_it', 'how_much_is_it');
INSERT INTO VoiceItems VALUES (21, 'shopping', 'Do you have it in different colors? - Vocês têm em outras cores?', 'do_you_have_it_in_different_colors', 'do_you_have_it_in_different_colors');
INSERT INTO VoiceItems VALUES (22, 'shopping', 'Give me a dozen bananas, please. - Me dê uma dúzia de bananas, por favor.', 'give_me_a_dozen_bananas_please', 'give_me_a_dozen_bananas_please');
INSERT INTO VoiceItems VALUES (23, 'shopping', 'I''ll take them. - Vou levar.', 'ill_take_them', 'ill_take_them');
